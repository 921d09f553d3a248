package com.mm.weather.presenter;

import com.mm.weather.contract.CityManagerContract;

/**
 * Presenter of the city manager. Its contract asks for nothing beyond the base presenter: the
 * screen reads and writes the saved cities itself.
 */
public class ChooseCityPresenter extends CityManagerContract.Presenter {
}
