package com.mivorio.dev244056.app230823;

/**
 * Stores the url of a media:thumbnail as the item thumbnail.
 */
final class ThumbnailUrlHandler extends com.a.a.a.a {
	ThumbnailUrlHandler(ItemRules irules, com.a.a.a.c endEventType,
			String path, String... parameters) {
		super(endEventType, path, parameters);
		owner = irules;
	}

	@Override
	public final void a(final int attributeIndex, final String value,
			final Object data) {

		((FeedEntry) data).setField("thumb", value);
	}

	final ItemRules owner;

}
