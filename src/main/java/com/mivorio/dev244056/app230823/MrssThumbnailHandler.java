package com.mivorio.dev244056.app230823;

/**
 * Same as ThumbnailUrlHandler, for the namespace without the trailing slash.
 */
final class MrssThumbnailHandler extends com.a.a.a.a {
	MrssThumbnailHandler(ItemRules irules, com.a.a.a.c endEventType,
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
