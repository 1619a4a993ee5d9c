package com.quararen.yum.laigaoeditor.evenbus;

/**
 * Posted when the picture picker of the manuscript editors has finished.
 */
public class TweetPicturesImageSelectFinishEvent extends BaseEvent {
}
