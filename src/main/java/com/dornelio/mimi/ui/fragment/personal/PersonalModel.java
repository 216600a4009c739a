/*
 * An empty model for the personal screen that adds nothing to the base model contract.
 */
package com.dornelio.mimi.ui.fragment.personal;

public class PersonalModel implements PersonalConstract.Model {

}
