package com.mivorio.dev244056.app230823;

final class TextHandler extends com.a.a.a.a {

	TextHandler(com.a.a.a.c endEventType, String path, String[] paths,
			String tag) {
		super(endEventType, path, paths);
		this.tag = tag;
	}

	final String tag;

	/**
	 * Leading whitespace is stripped before the value is handed to the field named by tag.
	 */
	@Override
	public final void a(final String value, final Object data) {
		((FeedEntry) data).setField(tag, value.replaceAll("^\\s+", ""));
	}
}
