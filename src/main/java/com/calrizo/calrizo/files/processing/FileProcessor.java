/*
 * A DbCommand contract that takes a FileProcessingRequest and returns a Boolean.
 */
package com.calrizo.calrizo.files.processing;

import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface FileProcessor extends DbCommand<FileProcessingRequest, Boolean> {
}
