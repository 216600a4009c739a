/*
 * Empty model that meets the contract; the popup passes a new one to its presenter.
 */
package com.dornelio.mimi.widget.pop.ExtendValidity;

public class ExtendValidityModelImpl implements ExtendValidityConstract.ExtendValidityModel {
}
