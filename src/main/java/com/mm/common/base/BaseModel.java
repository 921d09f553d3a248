package com.mm.common.base;

/**
 * Marker for the model layer of a screen's MVP contract.
 */
public interface BaseModel {
}
