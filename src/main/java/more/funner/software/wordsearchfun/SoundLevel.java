/*
 * The two sound settings, stored by name in preferences.
 */
package more.funner.software.wordsearchfun;

public enum SoundLevel {
	
	On,
	Off
	
}
