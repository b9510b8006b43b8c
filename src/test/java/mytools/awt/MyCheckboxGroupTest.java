/*
 * Tests the checkbox group, whose boxes' item listeners read the group's selection, and
 * LightFilter both on single pixels and through a real image.
 */
package mytools.awt;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MyCheckboxGroupTest {

  @Test
  public void oneBoxOnAndTheListenerSeesTheNewOne() {
    MyCheckboxGroup group = new MyCheckboxGroup();
    MyCheckbox[] boxes = {new MyCheckbox("a", group, false, 0), new MyCheckbox("b", group, false, 1),
                          new MyCheckbox("c", group, false, 2)};
    List<Integer> seen = new ArrayList<>();
    // Each listener records the id the group answers when the event fires, showing the box just
    // turned on is seen before the group records it.
    for (MyCheckbox box : boxes) box.addItemListener(e -> seen.add(group.getSelectedCheckbox().getId()));

    boxes[0].setState(true);
    assertEquals(Integer.valueOf(0), seen.get(0));
    boxes[2].mouseReleased(null);
    assertEquals(Integer.valueOf(2), seen.get(1));
    assertSame(boxes[2], group.getSelectedCheckbox());
    assertFalse(boxes[0].getState());
    // a click on the selected box keeps it selected
    boxes[2].mouseReleased(null);
    assertTrue(boxes[2].getState());
  }

  @Test
  public void lightFilterAddsLightClampedAndKeepsAlpha() throws Exception {
    LightFilter filter = new LightFilter(20);
    // 20 added to 0xFA, 0x64 and 0x00 gives 0xFF after clamping, 0x78 and 0x14; alpha 0x80 is
    // kept.
    assertEquals(0x80FF7814, filter.filterRGB(0, 0, 0x80FA6400));
    // -50 takes 0x10, 0x20 and 0x30 below zero, so all clamp to 0.
    assertEquals(0xFF000000, new LightFilter(-50).filterRGB(0, 0, 0xFF102030));

    BufferedImage img = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
    img.setRGB(0, 0, new Color(250, 100, 0).getRGB());
    Frame parent = new Frame();
    Image light = filter.getFilteredImage(parent, img);
    int[] pixel = new int[1];
    new PixelGrabber(light, 0, 0, 1, 1, pixel, 0, 1).grabPixels();
    // The colour 250,100,0 comes out 255,120,20 through the image pipeline too.
    assertEquals(new Color(255, 120, 20).getRGB(), pixel[0]);
    parent.dispose();
  }
}
