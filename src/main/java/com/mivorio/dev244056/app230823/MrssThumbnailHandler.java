/*
 * Copies every value it receives, for any attribute index, into the entry's thumb field,
 * overwriting any earlier thumbnail.
 */
package com.mivorio.dev244056.app230823;

final class MrssThumbnailHandler extends com.a.a.a.a {
	MrssThumbnailHandler(ItemRules itemRules, com.a.a.a.c type,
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
