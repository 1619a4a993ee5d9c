package com.quararen.yum.laigaoeditor.evenbus;

/**
 * Common type of the app's EventBus events: every onEvent(BaseEvent) handler receives
 * all of them and picks its own with instanceof.
 */
public class BaseEvent {
}
