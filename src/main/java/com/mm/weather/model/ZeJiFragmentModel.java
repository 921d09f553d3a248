package com.mm.weather.model;

import com.mm.weather.contract.ZeJiFragmentContract;

/**
 * Empty ZeJiFragmentContract.Model implementation that adds no fields or methods.
 */
public class ZeJiFragmentModel implements ZeJiFragmentContract.Model {
}
