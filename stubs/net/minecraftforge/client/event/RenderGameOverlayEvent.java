// Stand-in for Forge's RenderGameOverlayEvent: posted for each part of the HUD.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    private final ElementType type;

    public RenderGameOverlayEvent(ElementType type) {
        this.type = type;
    }

    public ElementType getType() {
        return type;
    }

    public static class Pre extends RenderGameOverlayEvent {
        public Pre(ElementType type) {
            super(type);
        }
    }

    public enum ElementType {
        ALL, TEXT
    }
}
