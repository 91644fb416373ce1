package app.ui;

/**
 * The listener type LanguageAdapter keeps. Declares no methods; the row listeners cast it to
 * LanguageActivity and call selectLanguage, so the instance passed in must be one.
 */
public interface LanguageSelectionListener {
}
