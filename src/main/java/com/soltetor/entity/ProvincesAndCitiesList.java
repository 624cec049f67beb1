/*
 * Wraps a list of ProvincesAndCities in mList, which is null until assigned.
 */
package com.soltetor.entity;

import java.util.ArrayList;

public class ProvincesAndCitiesList {
	public ArrayList<ProvincesAndCities> mList;
}
