// Stand-in for Forge's InputEvent: posted on each key press and release.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
    }
}
