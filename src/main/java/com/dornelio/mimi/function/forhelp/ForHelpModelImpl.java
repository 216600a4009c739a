/*
 * Empty model for the consultation screen; it only fills the contract's model role.
 */
package com.dornelio.mimi.function.forhelp;

public class ForHelpModelImpl implements ForHelpConstract.ForHelpModel  {
}
