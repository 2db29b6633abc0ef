/*
 * Writes every value it receives, whatever the attribute index, into the entry's thumb field,
 * replacing any earlier thumbnail; ItemRules registers it for YouTube group thumbnails.
 */
package com.mivorio.dev244056.app230823;

final class GroupThumbnailHandler extends com.a.a.a.a {
	  GroupThumbnailHandler(final ItemRules itemRules,
			      com.a.a.a.c type, String path, String... attributeNames) {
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
