/*
 * Empty FeedbackContract.Model implementation that adds no fields or methods.
 */
package com.mm.weather.model;

import com.mm.weather.contract.FeedbackContract;

public class FeedbackModel implements FeedbackContract.Model {
}
