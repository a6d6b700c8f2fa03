/*
 * Turns a recognized gesture result into an EventMessage protobuf and uses that proto's text form
 * as the event's identity for equals, hashCode and toString. The constructor copies the size out
 * of the GestureResult and records the timestamp. toProto then branches on the result's type to
 * build a size, press, swipe or fling gesture, stamping each with the event timestamp and the
 * optional clock's time. Any other type yields an empty EventMessage.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import proto.EventMessage;
import proto.EventMessageDsl;
import proto.FlingDsl;
import proto.GestureMessage;
import proto.GestureMessage.Direction;
import proto.GestureMessageKt;
import proto.PressDsl;
import proto.SizeDsl;
import proto.SwipeDsl;
import timing.Clock;

public final class ProtoEventWrapper extends SerializableEvent {
    /**
     * Optional and settable after construction; when null, every gesture proto gets a clock time
     * of 0, otherwise clock.getTime() is read each time toProto runs.
     */
    public Clock clock;
    /**
     * Width and height are copied from the result once in the constructor and are used only by the
     * type 6 branch.
     */
    public final int height;
    public final GestureResult result;
    public final int width;

    public ProtoEventWrapper(long timestamp, GestureResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.width = result.width;
        this.height = result.height;
        setTimestamp(timestamp);
    }

    /**
     * Builds a fresh proto on every call. Type 6 gives a gesture with a size, 8 a gesture with an
     * empty press, 9 a swipe and 10 a fling; type 7, for example, falls to the empty-event branch,
     * which sets no gesture, timestamp or clock time.
     */
    @Override
    public final EventMessage toProto() {
        int type = this.result.type;
        if (type == 6) {
            EventMessageDsl proto = ProtoBuilders.newEventDsl("newBuilder()", EventMessageDsl.Companion);
            GestureMessageKt.Dsl.Companion gestureFactory = GestureMessageKt.Dsl.Companion;
            GestureMessage.Builder newBuilder = GestureMessage.newBuilder();
            Intrinsics.checkNotNullExpressionValue(newBuilder, "newBuilder()");
            GestureMessageKt.Dsl gesture = gestureFactory.create(newBuilder);
            long defaultTime = 0;
            Clock clock = this.clock;
            // A null clock gives 0 here, so a missing clock cannot be told apart from a clock that
            // reads 0.
            gesture.setClockTime(clock != null ? clock.getTime() : defaultTime);
            gesture.setTimestamp(getTimestamp());
            GestureMessageKt gestureMessageKt = GestureMessageKt.INSTANCE;
            SizeDsl.Companion sizeFactory = SizeDsl.Companion;
            GestureMessage.Size.Builder newBuilder2 = GestureMessage.Size.newBuilder();
            Intrinsics.checkNotNullExpressionValue(newBuilder2, "newBuilder()");
            SizeDsl size = sizeFactory.create(newBuilder2);
            size.setWidth(this.width);
            size.setHeight(this.height);
            // The size sub-message comes from the copied width and height; a 1080 by 1920 result
            // yields a size with width 1080 and height 1920.
            gesture.setSize(size.build());
            proto.setGesture(gesture.build());
            return proto.build();
        } else if (type == 8) {
            EventMessageDsl proto2 = ProtoBuilders.newEventDsl("newBuilder()", EventMessageDsl.Companion);
            GestureMessageKt.Dsl.Companion gestureFactory2 = GestureMessageKt.Dsl.Companion;
            GestureMessage.Builder newBuilder3 = GestureMessage.newBuilder();
            Intrinsics.checkNotNullExpressionValue(newBuilder3, "newBuilder()");
            GestureMessageKt.Dsl gesture2 = gestureFactory2.create(newBuilder3);
            long defaultTime2 = 0;
            Clock clock2 = this.clock;
            gesture2.setClockTime(clock2 != null ? clock2.getTime() : defaultTime2);
            gesture2.setTimestamp(getTimestamp());
            GestureMessageKt gestureMessageKt2 = GestureMessageKt.INSTANCE;
            PressDsl.Companion pressFactory = PressDsl.Companion;
            GestureMessage.Press.Builder newBuilder4 = GestureMessage.Press.newBuilder();
            Intrinsics.checkNotNullExpressionValue(newBuilder4, "newBuilder()");
            // Press carries no fields of its own, so only the gesture's timestamp and clock time
            // distinguish one press from another.
            gesture2.setPress(pressFactory.create(newBuilder4).build());
            proto2.setGesture(gesture2.build());
            return proto2.build();
        } else if (type == 9) {
            EventMessageDsl proto3 = ProtoBuilders.newEventDsl("newBuilder()", EventMessageDsl.Companion);
            GestureMessageKt.Dsl.Companion gestureFactory3 = GestureMessageKt.Dsl.Companion;
            GestureMessage.Builder newBuilder5 = GestureMessage.newBuilder();
            Intrinsics.checkNotNullExpressionValue(newBuilder5, "newBuilder()");
            GestureMessageKt.Dsl gesture3 = gestureFactory3.create(newBuilder5);
            gesture3.setTimestamp(getTimestamp());
            long defaultTime3 = 0;
            Clock clock3 = this.clock;
            gesture3.setClockTime(clock3 != null ? clock3.getTime() : defaultTime3);
            GestureMessageKt gestureMessageKt3 = GestureMessageKt.INSTANCE;
            SwipeDsl.Companion swipeFactory = SwipeDsl.Companion;
            GestureMessage.Swipe.Builder newBuilder6 = GestureMessage.Swipe.newBuilder();
            Intrinsics.checkNotNullExpressionValue(newBuilder6, "newBuilder()");
            SwipeDsl swipe = swipeFactory.create(newBuilder6);
            int direction = this.result.direction;
            // Maps direction codes 1 to 4 onto UP, DOWN, LEFT and RIGHT, and anything else becomes
            // UNRECOGNIZED. For direction 3, the first two tests pass as unequal and the third
            // fails, so LEFT is chosen.
            swipe.setDirection(direction != 1 ? direction != 2 ? direction != 3 ? direction != 4 ? Direction.UNRECOGNIZED : Direction.DIRECTION_RIGHT : Direction.DIRECTION_LEFT : Direction.DIRECTION_DOWN : Direction.DIRECTION_UP);
            gesture3.setSwipe(swipe.build());
            proto3.setGesture(gesture3.build());
            return proto3.build();
        } else if (type != 10) {
            EventMessageDsl.Companion eventFactory = EventMessageDsl.Companion;
            EventMessage.Builder newBuilder7 = EventMessage.newBuilder();
            Intrinsics.checkNotNullExpressionValue(newBuilder7, "newBuilder()");
            EventMessageDsl emptyEvent = eventFactory.create(newBuilder7);
            return emptyEvent.build();
        } else {
            // Only type 10 reaches here; the fling uses the same direction mapping as the swipe
            // branch.
            EventMessageDsl proto4 = ProtoBuilders.newEventDsl("newBuilder()", EventMessageDsl.Companion);
            GestureMessageKt.Dsl.Companion gestureFactory4 = GestureMessageKt.Dsl.Companion;
            GestureMessage.Builder newBuilder8 = GestureMessage.newBuilder();
            Intrinsics.checkNotNullExpressionValue(newBuilder8, "newBuilder()");
            GestureMessageKt.Dsl gesture4 = gestureFactory4.create(newBuilder8);
            gesture4.setTimestamp(getTimestamp());
            long defaultTime4 = 0;
            Clock clock4 = this.clock;
            gesture4.setClockTime(clock4 != null ? clock4.getTime() : defaultTime4);
            GestureMessageKt gestureMessageKt4 = GestureMessageKt.INSTANCE;
            FlingDsl.Companion flingFactory = FlingDsl.Companion;
            GestureMessage.Fling.Builder newBuilder9 = GestureMessage.Fling.newBuilder();
            Intrinsics.checkNotNullExpressionValue(newBuilder9, "newBuilder()");
            FlingDsl fling = flingFactory.create(newBuilder9);
            int direction2 = this.result.direction;
            fling.setDirection(direction2 != 1 ? direction2 != 2 ? direction2 != 3 ? direction2 != 4 ? Direction.UNRECOGNIZED : Direction.DIRECTION_RIGHT : Direction.DIRECTION_LEFT : Direction.DIRECTION_DOWN : Direction.DIRECTION_UP);
            gesture4.setFling(fling.build());
            proto4.setGesture(gesture4.build());
            return proto4.build();
        }
    }

    // Events are compared by the text form of their proto.
    @Override
    public final boolean equals(Object obj) {
        // Both sides are rebuilt through toProto, so when clocks are set the outcome depends on
        // what each clock returns at that moment.
        if (obj instanceof ProtoEventWrapper) {
            String text = toProto().toString();
            Intrinsics.checkNotNullExpressionValue(text, "toProto().toString()");
            String otherText = ((ProtoEventWrapper) obj).toProto().toString();
            Intrinsics.checkNotNullExpressionValue(otherText, "toProto().toString()");
            return Intrinsics.areEqual(text, otherText);
        }
        // Any object that is not a ProtoEventWrapper, including null, is left to the superclass's
        // equals.
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Hashes the same proto text that equals compares, so events that compare equal by text
        // get the same hash.
        String text = toProto().toString();
        Intrinsics.checkNotNullExpressionValue(text, "toProto().toString()");
        return text.hashCode();
    }

    @Override
    public final String toString() {
        // Returns the proto's text form, the same string that equals and hashCode are built on.
        String text = toProto().toString();
        Intrinsics.checkNotNullExpressionValue(text, "toProto().toString()");
        return text;
    }
}
