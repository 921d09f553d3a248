/*
 * Declares NewsFragment as a class with no members or supertype.
 */
package com.mm.weather.fragment

class NewsFragment
