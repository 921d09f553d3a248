/*
 * Posted on the fragment's handler when a page other than index 0 fails; it runs
 * getDataFromNetwork(true) for that page.
 */
package com.mm.weather.fragment;

class WeatherFragment$WeatherView$12$1 implements Runnable {
    final WeatherFragment$WeatherView$12 observer;

    public WeatherFragment$WeatherView$12$1(WeatherFragment$WeatherView$12 observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        this.observer.weatherView.getDataFromNetwork(true);
    }
}
