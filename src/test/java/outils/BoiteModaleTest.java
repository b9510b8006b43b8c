/*
 * Drives BoiteModale's writing methods on an offscreen Graphics and checks the position y,
 * setMaxV, retaille's height and link clicks recorded by the test host.
 */
package outils;

import static org.junit.Assert.*;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

import host.TestHost;

public class BoiteModaleTest {

  @Test
  public void writingPositionAndLinks() throws Exception {
    Frame owner = new Frame();
    TestHost host = new TestHost();
    BoiteModale box = new BoiteModale(owner, "box", host);
    box.setSize(300, 100);
    Graphics g = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB).getGraphics();
    g.setFont(new Font("Dialog", Font.PLAIN, 12));
    int line = g.getFontMetrics().getHeight();

    box.setMargesV(20, 7);
    box.setMargesH(5, 5);
    box.ecritCentre(g, "title");
    box.ligneSuivante(g);
    box.ecritGauche(g, "text");
    // Top margin 20, then title, blank line and text: three line heights.
    assertEquals(20 + 3 * line, box.y);
    box.setMaxV(10);
    assertEquals(20 + 3 * line, box.y);
    box.setMaxV(200);
    assertEquals(200, box.y);
    box.ajouteURL(g, "http://memo-site.example/");
    box.retaille();
    // The link adds one line from 200, then the bottom margin 7.
    assertEquals(200 + line + 7, box.getSize().height);

    TestHost.documents.clear();
    // Inside the link zone, which starts at y 200 and spans one line; x 150 is the centre of the
    // 300-wide box.
    box.clicURL(150, 200 + line / 2);
    assertEquals("http://memo-site.example/", TestHost.documents.get(0).toString());
    // Above the zone, so nothing more is recorded.
    box.clicURL(150, 100);
    assertEquals(1, TestHost.documents.size());
    // the next paint starts at the top again
    box.setMargesV(20, 7);
    assertEquals(20, box.y);
    owner.dispose();
  }
}
