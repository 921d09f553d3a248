/*
 * Holds the life-index part of the weather answer as seventeen lists, with getters and no setters.
 * Every element type is an empty subclass of Index, so every entry carries the same desc and
 * detail pair. Code can read any of the lists through Index.
 */
package com.mm.weather.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Life indices of the coming days: one list per index, one entry per day, each with a short desc
 * and a longer detail text. Serializable so the 15-day page can take it in a Bundle.
 */
public class LifeIndex implements Serializable {
    private List<RainGearIndex> rainGearIndex;
    private List<UltravioletIndex> ultravioletIndex;
    private List<AnglingIndex> anglingIndex;
    private List<CarWashingIndex> carWashingIndex;
    private List<AllergyIndex> allergyIndex;
    private List<DryingIndex> dryingIndex;
    private List<ColdRiskIndex> coldRiskIndex;
    private List<SportIndex> sportIndex;
    private List<MorningExerciseIndex> morningExerciseIndex;
    private List<ComfortIndex> comfortIndex;
    private List<TravelIndex> travelIndex;
    private List<DatingIndex> datingIndex;
    private List<TrafficIndex> trafficIndex;
    private List<MakeUpIndex> makeUpIndex;
    private List<AirConditionerIndex> airConditionerIndex;
    /**
     * This is the only field whose name differs in case from its getter: the field is aqiIndex and
     * the getter is getAQIIndex.
     */
    private List<AQIIndex> aqiIndex;
    private List<DressingIndex> dressingIndex;

    /**
     * Each getter returns the stored list itself, not a copy, so a caller that changes the list
     * changes this object.
     */
    public List<RainGearIndex> getRainGearIndex() {
        return rainGearIndex;
    }

    public List<UltravioletIndex> getUltravioletIndex() {
        return ultravioletIndex;
    }

    public List<AnglingIndex> getAnglingIndex() {
        return anglingIndex;
    }

    public List<CarWashingIndex> getCarWashingIndex() {
        return carWashingIndex;
    }

    public List<AllergyIndex> getAllergyIndex() {
        return allergyIndex;
    }

    public List<DryingIndex> getDryingIndex() {
        return dryingIndex;
    }

    public List<ColdRiskIndex> getColdRiskIndex() {
        return coldRiskIndex;
    }

    public List<SportIndex> getSportIndex() {
        return sportIndex;
    }

    public List<MorningExerciseIndex> getMorningExerciseIndex() {
        return morningExerciseIndex;
    }

    public List<ComfortIndex> getComfortIndex() {
        return comfortIndex;
    }

    public List<TravelIndex> getTravelIndex() {
        return travelIndex;
    }

    public List<DatingIndex> getDatingIndex() {
        return datingIndex;
    }

    public List<TrafficIndex> getTrafficIndex() {
        return trafficIndex;
    }

    public List<MakeUpIndex> getMakeUpIndex() {
        return makeUpIndex;
    }

    public List<AirConditionerIndex> getAirConditionerIndex() {
        return airConditionerIndex;
    }

    public List<AQIIndex> getAQIIndex() {
        return aqiIndex;
    }

    public List<DressingIndex> getDressingIndex() {
        return dressingIndex;
    }

    /**
     * Base of every entry type. Because Index is Serializable, every subclass is Serializable
     * without declaring it. Passing a LifeIndex in a Bundle needs this, because its lists hold
     * these entries.
     */
    public static class Index implements Serializable {

        private String desc;
        private String detail;

        public String getDesc() {
            return desc;
        }

        public String getDetail() {
            return detail;
        }
    }

    /**
     * The subclasses add no fields. They only give each list its own element type, so an entry's
     * class tells which index it came from.
     */
    public static class RainGearIndex extends Index {
    }

    public static class UltravioletIndex extends Index {
    }

    public static class AnglingIndex extends Index {
    }

    public static class CarWashingIndex extends Index {
    }

    public static class AllergyIndex extends Index {
    }

    public static class DryingIndex extends Index {
    }

    public static class ColdRiskIndex extends Index {
    }

    public static class SportIndex extends Index {
    }

    public static class MorningExerciseIndex extends Index {
    }

    public static class ComfortIndex extends Index {
    }

    public static class TravelIndex extends Index {
    }

    public static class DatingIndex extends Index {
    }

    public static class TrafficIndex extends Index {
    }

    public static class MakeUpIndex extends Index {
    }

    public static class AirConditionerIndex extends Index {
    }

    public static class AQIIndex extends Index {
    }

    public static class DressingIndex extends Index {
    }
}
