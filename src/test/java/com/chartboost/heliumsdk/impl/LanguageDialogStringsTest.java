/*
 * Checks LanguageDialogStrings.applyLocalizedStrings, which picks its texts from the JVM's default
 * locale and writes them to static fields. Each test sets the default locale and applies it, then
 * reads the fields, so results depend on the order of applyFor calls.
 */
package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageDialogStringsTest {

    /**
     * Locale.setDefault changes JVM-wide state that later tests inherit, which is why every test
     * calls this before reading any field.
     */
    private static void applyFor(String language) {
        Locale.setDefault(new Locale(language));
        LanguageDialogStrings.applyLocalizedStrings(Robolectric.buildActivity(Activity.class).get());
    }

    @Test
    public void deviceLanguageWithABranchGetsItsTexts() {
        applyFor("de");

        assertEquals("helfen Sie uns", LanguageDialogStrings.helpUsTitle);
        assertEquals("Schließen heutige Anzeigen", LanguageDialogStrings.closeTodayText);
        assertEquals("Die neue Version ist noch spannender, bitte aktualisieren!", LanguageDialogStrings.updateMessage);
    }

    @Test
    public void portugueseAndTagalogGetTextsInTheirOwnLanguage() {
        applyFor("pt");
        assertEquals("Ajude-nos", LanguageDialogStrings.helpUsTitle);
        assertEquals("Fechar os anúncios de hoje", LanguageDialogStrings.closeTodayText);

        // A second applyFor in the same test overwrites the fields set for "pt", so each assertion
        // group reads only its own language's texts.
        applyFor("tl");
        assertEquals("Paalala", LanguageDialogStrings.promptLabel);
        assertEquals("May bagong bersyon, mangyaring mag-upgrade!", LanguageDialogStrings.upgradeMessage);
    }

    @Test
    public void languageWithNoBranchLeavesTheTextsAsTheyWere() {
        // Applying "zh" first puts known Chinese texts in place, so the assertions below show that
        // "sv" left those fields unchanged.
        applyFor("zh");
        applyFor("sv");

        assertEquals("帮助我们", LanguageDialogStrings.helpUsTitle);
        assertEquals("确定", LanguageDialogStrings.okButtonText);
    }
}
