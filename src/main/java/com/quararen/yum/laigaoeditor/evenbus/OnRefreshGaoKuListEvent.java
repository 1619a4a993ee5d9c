package com.quararen.yum.laigaoeditor.evenbus;

/**
 * Posted after a library document is deleted, so the library list reloads.
 */
public class OnRefreshGaoKuListEvent extends BaseEvent {
}
