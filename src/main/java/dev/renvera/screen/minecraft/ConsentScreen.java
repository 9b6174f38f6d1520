/*
 * Shows a consent screen with text built from consent segments in a scrollable area, three
 * checkboxes below it, and a footer with unselect-all, select-all and done buttons. One
 * ConsentState, loaded from the registry's config, backs the whole screen. Each checkbox or
 * select-all change writes to that state and rebuilds every widget, so enabled flags and the text
 * are recomputed from the new values. The text area's scroll position is kept in a field across
 * rebuilds. Closing applies the state to the registry and shows the parent screen again.
 */
package dev.renvera.screen.minecraft;

import dev.renvera.screen.onboarding.ConsentState;
import dev.renvera.screen.onboarding.ConsentText;
import dev.renvera.screen.registry.RenveRaRegistry;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

import org.jspecify.annotations.Nullable;

public final class ConsentScreen extends Screen {
    private static final float DISABLED_ALPHA = 0.45F;
    private static final int BUTTON_WIDTH = 100;
    private static final int CONTENT_MAX_WIDTH = 600;
    private static final int HEADER_AND_FOOTER_HEIGHT = 33;
    private static final int MARGIN = 20;
    private static final int SPACING = 8;

    private final @Nullable Screen parent;
    /**
     * When true, shouldCloseOnEsc returns false, so Escape does not close the screen.
     */
    private final boolean firstRun;
    private final ConsentState state;

    private @Nullable TextArea text;
    /**
     * Last scroll amount of the text area, kept because every init discards the old TextArea and
     * builds a new one.
     */
    private double scroll;

    public ConsentScreen(final @Nullable Screen parent) {
        this(parent, false);
    }

    public ConsentScreen(final @Nullable Screen parent, final boolean firstRun) {
        super(Component.translatable(ConsentText.TITLE));
        // The state is created once per screen instance and reused by every rebuild, so choices
        // made before a resize or refresh are kept.
        this.state = new ConsentState(RenveRaRegistry.instance().anyConfig());
        this.parent = parent;
        this.firstRun = firstRun;
    }

    @Override
    protected void init() {
        // Empty list drawn only for its background between header and footer
        addRenderableOnly(new ObjectSelectionList<Empty>(minecraft, width, height - 2 * HEADER_AND_FOOTER_HEIGHT, HEADER_AND_FOOTER_HEIGHT, 1) {});

        final var layout = new HeaderAndFooterLayout(this, HEADER_AND_FOOTER_HEIGHT, HEADER_AND_FOOTER_HEIGHT);
        layout.addToHeader(new StringWidget(title, font));

        // Content width is the screen width minus both margins, capped at 600; a 300 wide screen
        // gives min(260, 600) = 260, and a 1000 wide screen gives 600.
        final var width = Math.min(this.width - 2 * MARGIN, CONTENT_MAX_WIDTH);
        final var checkboxes = column();
        addBelow(checkboxes, checkbox(ConsentText.SUBMIT_METRICS, state.submitMetrics(), state.editable(), state::submitMetrics, width), 0);
        // Additional metrics can only be changed while plain metrics are selected; checkbox shows
        // a disabled box as unselected without changing the state value.
        addBelow(checkboxes, checkbox(ConsentText.SUBMIT_ADDITIONAL_METRICS, state.additionalMetrics(), state.editable() && state.submitMetrics(), state::additionalMetrics, width), SPACING / 2);
        addBelow(checkboxes, checkbox(ConsentText.SUBMIT_ERRORS, state.errorTracking(), state.editable(), state::errorTracking, width), SPACING / 2);
        checkboxes.arrangeElements();

        // The text area gets the height left after header, footer, checkbox column and three
        // spacings; height 240 with 60 pixels of checkboxes gives 240 - 66 - 60 - 24 = 90, and
        // TextArea shrinks below that if its text is shorter.
        final var textHeight = height - 2 * HEADER_AND_FOOTER_HEIGHT - checkboxes.getHeight() - 3 * SPACING;
        // On the first init text is still null and scroll keeps its default of 0.
        if (text != null) scroll = text.scrollPosition();
        text = new TextArea(font, component(ConsentText.create(state)), width, textHeight, this::clickLink);

        final var content = column();
        addBelow(content, text, 0);
        addBelow(content, checkboxes, SPACING);
        layout.addToContents(content);

        final var footer = row();
        addRight(footer, editable(Button.builder(Component.translatable(ConsentText.UNSELECT_ALL), button -> selectAll(false))
                .width(BUTTON_WIDTH).build()), 0);
        addRight(footer, editable(Button.builder(Component.translatable(ConsentText.SELECT_ALL), button -> selectAll(true))
                .width(BUTTON_WIDTH).build()), SPACING);
        addRight(footer, Button.builder(Component.translatable(ConsentText.DONE), button -> onClose())
                .width(BUTTON_WIDTH).build(), SPACING);

        layout.addToFooter(footer);
        // Registers every widget in the layout so it is drawn and receives input; arrangeElements
        // then sets their positions.
        layout.visitWidgets(child -> addRenderableWidget(child));
        layout.arrangeElements();

        // Every rebuild creates a new TextArea, so the scroll position saved above is
        // restored here.
        text.scrollPosition(scroll);
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return !firstRun;
    }

    @Override
    public void onClose() {
        // The state is written to the registry before leaving; parent may be null.
        state.apply(RenveRaRegistry.instance());
        minecraft.setScreen(parent);
    }

    private void refresh() {
        // Save the scroll position before rebuildWidgets replaces the text area.
        if (text != null) scroll = text.scrollPosition();
        rebuildWidgets();
    }

    /**
     * The checkbox is shown as selected only when it is also enabled.
     */
    private AbstractWidget checkbox(final String key, final boolean selected, final boolean enabled, final Consumer<Boolean> onChange, final int width) {
        final var checkbox = Checkbox.builder(Component.translatable(key), font)
                .selected(enabled && selected)
                .onValueChange((box, value) -> {
                    // The state is updated first so that the rebuild triggered by refresh reads
                    // the new value, including the enabled flag of the dependent checkbox.
                    onChange.accept(value);
                    refresh();
                })
                .build();
        // An inactive checkbox ignores clicks, and its lower alpha marks it as disabled.
        checkbox.active = enabled;
        checkbox.setAlpha(enabled ? 1.0F : DISABLED_ALPHA);
        return checkbox;
    }

    private Button editable(final Button button) {
        // Select-all and unselect-all only respond to clicks while the state is editable.
        button.active = state.editable();
        return button;
    }

    private void selectAll(final boolean selected) {
        state.selectAll(selected);
        refresh();
    }

    private boolean clickLink(final @Nullable Style style) {
        // Links carry their URI as the style's insertion text, so that value is read back here; a
        // style without insertion is not a link, and false lets the text area fall back to its
        // default click handling.
        final var link = style == null ? null : style.getInsertion();
        if (link == null) return false;
        ConfirmLinkScreen.confirmLinkNow(this, link);
        return true;
    }

    private static LinearLayout column() {
        final var layout = LinearLayout.vertical();
        layout.defaultCellSetting().alignHorizontallyLeft();
        return layout;
    }

    private static LinearLayout row() {
        return LinearLayout.horizontal();
    }

    private static void addBelow(final LinearLayout layout, final LayoutElement child, final int gap) {
        layout.addChild(child, layout.newCellSettings().paddingTop(gap));
    }

    private static void addRight(final LinearLayout layout, final LayoutElement child, final int gap) {
        layout.addChild(child, layout.newCellSettings().paddingLeft(gap));
    }

    private static Component component(final List<ConsentText.Segment> segments) {
        final var component = Component.empty();
        // Segments are appended in order to one empty root component.
        segments.forEach(segment -> component.append(component(segment)));
        return component;
    }

    private static MutableComponent component(final ConsentText.Segment segment) {
        // A segment that is neither a Literal nor a Translation is treated as a Link by the cast
        // below.
        if (segment instanceof ConsentText.Literal literal)
            return color(Component.literal(literal.text()), literal.color());
        if (segment instanceof ConsentText.Translation translation) {
            // Translation arguments are converted recursively, so they may themselves hold colored
            // text or links.
            final var args = translation.args().stream().map(ConsentScreen::component).toArray();
            return color(Component.translatable(translation.key(), args), translation.color());
        }

        final var linkSegment = (ConsentText.Link) segment;
        // The link's text is converted recursively, then drawn aqua and underlined, with its URI
        // stored as the insertion that clickLink reads.
        return component(linkSegment.text())
                .withStyle(ChatFormatting.AQUA, ChatFormatting.UNDERLINE)
                .withStyle(style -> style.withInsertion(linkSegment.uri().toString()));
    }

    private static MutableComponent color(final MutableComponent component, final ConsentText.@Nullable Color color) {
        // The color is matched to a ChatFormatting constant by name; valueOf throws
        // IllegalArgumentException if no constant has that name.
        return color == null ? component : component.withStyle(ChatFormatting.valueOf(color.name()));
    }

    /**
     * Entry type that exists only to parameterize the background list; no entries are ever added.
     */
    private abstract static class Empty extends ObjectSelectionList.Entry<Empty> {}
}
