package com.quararen.yum.laigaoeditor.model.entities;

/**
 * EventBus event the home tab posts when its add button is tapped.
 */
public class RefreshNewsFragmentEvent {

    private int type;

    public RefreshNewsFragmentEvent(int type) {
        this.type = type;
    }
}
