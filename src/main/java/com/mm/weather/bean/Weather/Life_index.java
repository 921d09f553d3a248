/*
 * Holds a single Comfort and a single Ultraviolet; inside Daily this class is shadowed by
 * Daily.Life_index, which holds lists instead.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;

public class Life_index implements Serializable {
    private Comfort comfort;
    private Ultraviolet ultraviolet;

    public Comfort getComfort() {
        return comfort;
    }

    public Ultraviolet getUltraviolet() {
        return ultraviolet;
    }

    public void setComfort(Comfort comfort) {
        this.comfort = comfort;
    }

    public void setUltraviolet(Ultraviolet ultraviolet) {
        this.ultraviolet = ultraviolet;
    }
}
