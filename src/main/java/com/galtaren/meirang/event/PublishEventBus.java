package com.galtaren.meirang.event;

/**
 * A post or comment was published: the feed reloads its first page.
 */
public class PublishEventBus {
}
