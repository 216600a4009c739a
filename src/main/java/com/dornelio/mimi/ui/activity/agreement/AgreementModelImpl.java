/*
 * Empty model for the agreement screen, which AgreementActivity passes to AgreementPresenter.
 */
package com.dornelio.mimi.ui.activity.agreement;

public class AgreementModelImpl implements AgreementConstract.AgreementModel {
}
