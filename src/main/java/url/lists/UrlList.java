package url.lists;

public final class UrlList extends
    com.google.protobuf.GeneratedMessageLite<
        UrlList, UrlList.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private UrlList() {
    urls_ = emptyProtobufList();
  }

  public static final int URLS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> urls_;

  public java.util.List<java.lang.String> getUrlsList() {
    return urls_;
  }

  private void ensureUrlsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = urls_;
    if (!tmp.isModifiable()) {
      urls_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void addUrls(java.lang.String value) {
    value.getClass();
    ensureUrlsIsMutable();
    urls_.add(value);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new url.lists.UrlList();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "urls_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<url.lists.UrlList> parser = PARSER;
        if (parser == null) {
          synchronized (url.lists.UrlList.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                          url.lists.UrlList>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final url.lists.UrlList DEFAULT_INSTANCE;
  static {
    UrlList defaultInstance = new UrlList();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      UrlList.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<UrlList> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        url.lists.UrlList, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using url.lists.UrlList.newBuilder()
    private Builder() {
      super(UrlList.defaultInstance());
    }

    public Builder addUrls(java.lang.String value) {
      copyOnWrite();
      UrlList.addUrlsTo(instance, value);
      return this;
    }

    /**
     * <code>repeated string urls = 1;</code>
     * @return A list containing the urls.
     */
    public java.util.List<java.lang.String>
        getUrlsList() {
      return java.util.Collections.unmodifiableList(
          instance.getUrlsList());
    }
  }

  static void addUrlsTo(UrlList message, java.lang.String value) {
    message.addUrls(value);
  }

  static UrlList defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
