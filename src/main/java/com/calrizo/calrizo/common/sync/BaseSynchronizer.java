package com.calrizo.calrizo.common.sync;

public abstract class BaseSynchronizer {
}
