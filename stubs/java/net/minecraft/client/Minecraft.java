// Stand-in for the game client: typed commands as input, and the screen printed after each
package net.minecraft.client;

import java.io.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;

public final class Minecraft {
  public final Font font = new Font();
  public Screen screen;
  private int width = 500;
  private int height = 260;

  // With no world loaded, closing a screen goes back to the title screen
  public void setScreen(Screen screen) {
    this.screen = screen == null ? new TitleScreen() : screen;
    this.screen.init(this, width, height);
  }

  public void resize(int width, int height) {
    this.width = width;
    this.height = height;
    screen.resize(width, height);
  }

  public void run(BufferedReader input) throws IOException {
    setScreen(null);
    for (var line = "show"; line != null; line = input.readLine()) {
      var words = line.split(" ");
      var numbers = Arrays.stream(words).skip(1).mapToInt(Integer::parseInt).toArray();
      switch (words[0]) {
        case "click" -> screen.mouseClicked(numbers[0], numbers[1], 0);
        case "scroll" -> screen.mouseScrolled(numbers[0], numbers[1], numbers[2]);
        case "key" -> screen.keyPressed(numbers[0]);
        case "size" -> resize(numbers[0], numbers[1]);
      }
      System.out.println("----");
      screen.render(new GuiGraphics());
    }
  }
}
