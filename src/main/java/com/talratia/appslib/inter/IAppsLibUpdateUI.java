/*
 * Callback contract for refreshing UI through updateUI().
 */
package com.talratia.appslib.inter;

public interface IAppsLibUpdateUI {
    void updateUI();
}
