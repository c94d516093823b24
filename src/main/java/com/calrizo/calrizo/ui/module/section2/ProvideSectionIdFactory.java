/*
 * Supplies the section id from SectionModule, which yields -1 without arguments.
 */
package com.calrizo.calrizo.ui.module.section2;

public final class ProvideSectionIdFactory
{
  public static int provideSectionId(SectionModule instance)
  {
    return instance.provideSectionId();
  }
}
