package com.mm.weather.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One province of assets/citys.json: name and children (cities), each with name and children
 * (districts), each with name and code.
 */
public class CityBean implements Serializable {

    private String name;
    private ArrayList<Children> children;

    public String getName() {
        return name;
    }

    public ArrayList<Children> getChildren() {
        return children;
    }

    public static class Children implements Serializable {

        private String name;
        /**
         * Selection state of the city list on screen; not part of the file.
         */
        public boolean checked;
        private List<SubChildren> children;

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public List<SubChildren> getChildren() {
            return children;
        }
    }

    public static class SubChildren implements Serializable {

        private String name;
        /**
         * Twelve-digit area code, a number in the file.
         */
        private long code;

        public String getName() {
            return name;
        }

        public long getCode() {
            return code;
        }
    }
}
