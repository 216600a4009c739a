/*
 * Stateless model for the contact screen that adds nothing to the base model contract.
 */
package com.dornelio.mimi.ui.activity.contract;

public class ContractModelImpl implements ContractContract.ContractModel {

}
