package com.lannonix.c2o.service.serviceoperation.spectrum;

/**
 * A filter that SpectrumFilterFactory makes, for fetching alarms, events and models.
 */
public interface SpectrumFilter {
}
