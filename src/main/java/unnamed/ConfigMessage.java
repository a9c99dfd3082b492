/*
 * An immutable message with optional header and settings fields. Each field setter records
 * presence in bitField0_. All generic operations go through dispatch: creating instances and
 * builders, building message info, returning the default instance and lazily creating the shared
 * parser. Builders change their instance only through the static setters, after ensureMutable.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzale;

public final  class ConfigMessage extends
		BaseMessage<ConfigMessage, ConfigMessage.Builder> implements
		MessageView {

	private int bitField0_;
	private HeaderMessage header_;

	public final HeaderMessage getHeader() {
		// Returns the default instance when the header is unset, so callers never get null.
		return header_ == null ? HeaderMessage.getDefaultInstance() : header_;
	}

	public static void setHeader(ConfigMessage message, HeaderMessage value) {
		// Throws NullPointerException for a null value before any field or bit changes.
		value.getClass();
		message.header_ = value;
		message.bitField0_ |= 0x00000001;
	}

	private SettingsMessage settings_;

	public final SettingsMessage getSettings() {
		return settings_ == null ? SettingsMessage.getDefaultInstance() : settings_;
	}

	public static void setSettings(ConfigMessage message, SettingsMessage value) {
		value.getClass();
		message.settings_ = value;
		message.bitField0_ |= 0x00000002;
	}
	public final int getCode()
	{
		return this.code;
	}

	/**
	 * Starts at 0, and nothing else in this class assigns it.
	 */
	private int code = 0;

	@java.lang.Override
	public final java.lang.Object dispatch(
            int method,
            java.lang.Object arg0,
            java.lang.Object arg1) {
		// The method number is 1-based and is mapped through MethodSwitch.CASES; any case not
		// handled below throws a NullPointerException.
		switch (MethodSwitch.CASES[method - 1]) {
			case 1:
				return new ConfigMessage();
			case 2:
				return new ConfigMessage.Builder();
			case 3: {
				java.lang.Object[] objects = new java.lang.Object[]{
						"",
						"",
						"",
						""
				};
				java.lang.String info =
						"";
				return BaseMessage.buildMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}
			case 4:
				return DEFAULT_INSTANCE;
			// Double-checked locking on the volatile PARSER field: the first caller creates the
			// parser under the class lock, and later callers read it without locking.
			case 5: {
				MessageParser<ConfigMessage> parser = PARSER;
				if (parser == null) {
					synchronized (ConfigMessage.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new BaseMessage.DefaultParser<>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case 6: {
				// Always returns 1 for this operation.
				return (byte) 1;
			}
			default:
				throw null;
		}
	}

	public static final class Builder extends
			BaseMessage.BaseBuilder<ConfigMessage, Builder>
			implements
			MessageView {
		public Builder() {
			super(DEFAULT_INSTANCE);
		}

		public final Builder setHeader(HeaderMessage value) {
			// Must run before the setter so that the builder's instance can be changed.
			ensureMutable();
			ConfigMessage.setHeader(instance, value);
			return this;
		}

		public final Builder setSettings(SettingsMessage value) {
			ensureMutable();
			ConfigMessage.setSettings(instance, value);
			return this;
		}
	}

	private static final ConfigMessage DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new ConfigMessage();
		BaseMessage.register(
				ConfigMessage.class, DEFAULT_INSTANCE);
	}

	public static ConfigMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static volatile MessageParser<ConfigMessage> PARSER;

	public static MessageParser<ConfigMessage> parser() {
		// Goes through dispatch, so it returns the same lazily created parser as dispatch's parser
		// case.
		return (MessageParser) DEFAULT_INSTANCE.dispatch(BaseMessage.Method.GET_PARSER, null, null);
	}
	public static ConfigMessage parseFrom(ByteData data,
			ExtensionTable extensionRegistry)
			throws zzale {
		return BaseMessage.parse(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static ConfigMessage.Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.createBuilder();
	}
}
