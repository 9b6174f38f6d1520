/*
 * Draws a component as wrapped lines inside a scrollable box and makes styled spans clickable. A
 * MultiLineTextWidget wraps the text to the inner width and is drawn at the padded origin, while
 * the base class supplies the scrolling. A left click inside the box is turned into text
 * coordinates, the text is split again at the same width to find the style of the character under
 * the pointer, and that style goes to the onClick predicate. If the predicate returns false the
 * click is passed to the default scroll handling.
 */
package dev.renvera.screen.minecraft;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractScrollWidget;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

import org.jspecify.annotations.Nullable;

final class TextArea extends AbstractScrollWidget {
    private static final int SCROLLBAR_WIDTH = 8;

    private final Font font;
    private final Component text;
    private final MultiLineTextWidget widget;
    private final Predicate<@Nullable Style> onClick;

    TextArea(final Font font, final Component text, final int width, final int maxHeight, final Predicate<@Nullable Style> onClick) {
        // Leaves room for the scrollbar: a width of 260 gives 252, and very small widths still
        // give at least 1; the height is set at the end of the constructor.
        super(0, 0, Math.max(1, width - SCROLLBAR_WIDTH), 0, text);
        this.font = font;
        this.text = text;
        // Wraps at textWidth, the same width styleAt uses, so the clicked lines match the drawn
        // lines.
        this.widget = new MultiLineTextWidget(text, font).setMaxWidth(textWidth());
        this.onClick = onClick;
        // With 40 pixels of text the box is 40 plus padding tall when that fits within maxHeight;
        // longer text is cut at maxHeight and scrolls.
        this.height = Math.max(1, Math.min(maxHeight, widget.getHeight() + totalInnerPadding()));
    }

    double scrollPosition() {
        return scrollAmount();
    }

    void scrollPosition(final double position) {
        setScrollAmount(position);
    }

    @Override
    protected int getInnerHeight() {
        return widget.getHeight();
    }

    @Override
    protected double scrollRate() {
        // Each scroll step moves by one line of text.
        return font.lineHeight;
    }

    @Override
    protected void renderContents(final GuiGraphics graphics, final int mouseX, final int mouseY, final float delta) {
        // The text widget is placed at the padded origin every frame, so it follows the box if the
        // layout moves it.
        widget.setX(getX() + innerPadding());
        widget.setY(getY() + innerPadding());
        widget.render(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean mouseClicked(final double mouseX, final double mouseY, final int button) {
        if (button == 0 && isWithin(mouseX, mouseY)
                && onClick.test(styleAt(mouseX - getX() - innerPadding(), mouseY - getY() - innerPadding() + scrollAmount()))) {
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    protected void updateWidgetNarration(final NarrationElementOutput narration) {
        narration.add(NarratedElementType.TITLE, getMessage());
    }

    private int textWidth() {
        return Math.max(1, getWidth() - totalInnerPadding());
    }

    private boolean isWithin(final double x, final double y) {
        return visible && x >= getX() && x < getX() + getWidth() && y >= getY() && y < getY() + getHeight();
    }

    // Finds the style of the character at the given position relative to the text's top left corner
    private @Nullable Style styleAt(final double x, final double y) {
        // Clicks on the padding above or left of the text hit no character.
        if (x < 0.0D || y < 0.0D) return null;
        final List<FormattedCharSequence> lines = font.split(text, textWidth());
        final var index = (int) (y / font.lineHeight);
        if (index >= lines.size()) return null;

        // One-element arrays let the visitor lambda update values declared outside it.
        final var offset = new float[]{0.0F};
        final Style[] result = {null};
        lines.get(index).accept((position, style, codePoint) -> {
            // Each code point is measured in its own style and added to the running offset until x
            // falls inside a character; at x 13 with characters 6 pixels wide, the third
            // character, spanning 12 to 18, is hit.
            final var characterWidth = font.width(FormattedText.of(new String(Character.toChars(codePoint)), style));
            if (x < offset[0] + characterWidth) {
                result[0] = style;
                // Returning false stops the visitor at the matched character.
                return false;
            }
            offset[0] += characterWidth;
            return true;
        });
        // Stays null when the click lies past the end of the line.
        return result[0];
    }
}
