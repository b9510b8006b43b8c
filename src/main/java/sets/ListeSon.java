/*
 * Table of the game's sound clips by key: put loads a clip through the applet and stores it only
 * if loading gave one, and play checks the option for that key and falls back to the clip in
 * EnvEM.listeSons.
 */
package sets;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;
import java.util.Hashtable;

import zenviTo.Constantes;
import zenviTo.EnvEM;
import zenviTo.Licence;

/**
 * Les sons du jeu (OK, BAD, END) par clef.
 */
public class ListeSon extends Hashtable implements Constantes, Licence {

	public void put(String key, URL url, Applet applet) {
		AudioClip clip = applet.getAudioClip(url);
		if (clip != null) put(key, clip);
	}

	/**
	 * Plays the sound of key when Options has it on; a set without its own sound plays the
	 * default one of EnvEM.
	 */
	public void play(String key, GamesOption options) {
		// Any key other than SON_OK and SON_BAD follows the end-sound option.
		boolean actif = options.sonEndActif;
		if (key.equals(SON_OK)) actif = options.sonOKActif;
		if (key.equals(SON_BAD)) actif = options.sonBadActif;
		if (!actif) return;
		AudioClip clip = (AudioClip) get(key);
		if (clip == null) clip = (AudioClip) EnvEM.listeSons.get(key);
		if (clip != null) clip.play();
	}
}
