/*
 * Declares an empty fragment with no views, state or behavior.
 */
package com.mm.weather.fragment

import androidx.fragment.app.Fragment

class DiscoverFragment : Fragment()
