package com.mm.weather.model;

import com.mm.weather.contract.NewsContract;

/**
 * Empty NewsContract.Model implementation that adds no fields or methods.
 */
public class NewsModel implements NewsContract.Model {
}
