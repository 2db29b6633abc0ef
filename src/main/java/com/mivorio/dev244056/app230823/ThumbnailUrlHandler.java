/*
 * Stores every value it receives, at any attribute index, as the entry's thumb, replacing an
 * earlier thumbnail; ItemRules registers it for media RSS thumbnails.
 */
package com.mivorio.dev244056.app230823;

final class ThumbnailUrlHandler extends com.a.a.a.a {
	ThumbnailUrlHandler(ItemRules itemRules, com.a.a.a.c type,
			String path, String... attributeNames) {
		super(type, path, attributeNames);
		owner = itemRules;
	}

	@Override
	public final void a(final int attributeIndex, final String value,
			final Object data) {

		((FeedEntry) data).setField("thumb", value);
	}

	final ItemRules owner;

}
