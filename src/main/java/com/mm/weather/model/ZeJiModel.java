package com.mm.weather.model;

import com.mm.weather.contract.ZeJiContract;

/**
 * Empty ZeJiContract.Model implementation that adds no fields or methods.
 */
public class ZeJiModel implements ZeJiContract.Model {
}
