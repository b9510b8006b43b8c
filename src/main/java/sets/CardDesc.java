/*
 * Holds one card's id, image and sound file names, HTML texts and help modes; copy returns a
 * shallow clone.
 */
package sets;

import outils.Msg;

public class CardDesc implements Cloneable {

	public String imageFile;
	public String soundFile;
	public String htmlCard;
	public String htmlHelpGame;
	public String modeHelpGame;
	public String htmlHelpEnd;
	public String modeHelpEnd;
	public String id;

	/**
	 * The four fields not passed here stay null until set, and toString prints them as "null".
	 */
	public CardDesc(String id,String image,String sound,String help) {
		this.id = id;
		this.imageFile = image;
		this.soundFile = sound;
		this.htmlHelpEnd = help;
	}

	public CardDesc copy() {
		try {
			return (CardDesc) super.clone();
		} catch (CloneNotSupportedException e) {
			Msg.info(this,"Copy() failed!",e);
			return null;
		}
	}

	public String toString() {
		return id+"="+imageFile+"|"+soundFile+"|"+htmlCard+"|"+htmlHelpGame+"|"+modeHelpGame+"|"+htmlHelpEnd+"|"+modeHelpEnd;
	}
}
