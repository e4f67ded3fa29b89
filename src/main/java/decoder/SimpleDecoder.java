package decoder;

import b9.h_2;
import b9.i_2;
import b9.l_2;
import b9.m_2;

import e8.f_2;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

/**
 * Keeps pools of 10 input and 2 output buffers. Queued input is decoded in time order once
 * lastPositionUs has reached its time.
 */
public abstract class SimpleDecoder implements h_2 {

    public final ArrayDeque<DecoderInputBuffer> availableInputBuffers;

    public final ArrayDeque<m_2> availableOutputBuffers;

    public final PriorityQueue<DecoderInputBuffer> queuedInputBuffers;

    public DecoderInputBuffer currentInputBuffer;

    public long nextSequence;

    public long lastPositionUs;

    public SimpleDecoder() {
        this.availableInputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new DecoderInputBuffer());
        }
        this.availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0;
                i < 2;
                i++) {
            // On release, each output buffer goes back into this decoder's pool through its owner
            // link.
            this.availableOutputBuffers.add(new SimpleOutputBuffer(new f2.a_2(this, 13)));
        }
        this.queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    public void a() {
    }

    // Hands out a free input buffer and makes it the current one, or null when none is left.
    @Override
    public final Object d() throws f_2 {
        // Only one input buffer may be out at a time. Calling d() again before e() or flush()
        // fails this check.
        o9.a_2.e(this.currentInputBuffer == null);
        DecoderInputBuffer inputBuffer;
        if (this.availableInputBuffers.isEmpty()) {
            inputBuffer = null;
        } else {
            inputBuffer = this.availableInputBuffers.pollFirst();
            this.currentInputBuffer = inputBuffer;
        }
        return inputBuffer;
    }

    // Queues the current input buffer by time and queue order, or returns it to the pool when h() is set.
    @Override
    public final void e(Object object) throws f_2 {
        l_2 inputBuffer = (l_2) object;
        // The queued buffer must be the one that d() last handed out.
        o9.a_2.a(inputBuffer == this.currentInputBuffer);
        SimpleDecoder.DecoderInputBuffer decoderInputBuffer = (SimpleDecoder.DecoderInputBuffer) inputBuffer;
        if (decoderInputBuffer.h()) {
            this.releaseInputBuffer(decoderInputBuffer);
        } else {
            // The sequence number breaks ties between equal times, so such buffers come out in the
            // order they were queued.
            decoderInputBuffer.sequenceNumber = this.nextSequence++;
            this.queuedInputBuffers.add(decoderInputBuffer);
        }

        this.currentInputBuffer = null;
    }

    public abstract b9.g_2 createSubtitle();

    public abstract void decode(l_2 inputBuffer);

    @Override
    public void flush() {
        // Restarting the sequence is fine because the queue is emptied right below.
        this.nextSequence = 0L;
        this.lastPositionUs = 0L;

        while (!this.queuedInputBuffers.isEmpty()) {
            this.releaseInputBuffer(this.queuedInputBuffers.poll());
        }

        // A buffer handed out but never queued also returns to the pool, so d() can be called
        // again.
        if (this.currentInputBuffer != null) {
            this.releaseInputBuffer(this.currentInputBuffer);
            this.currentInputBuffer = null;
        }
    }

    // Decodes queued input up to lastPositionUs and returns the next filled output buffer, if any.
    @Override
    public m_2 c() throws i_2 {
        // With no free output buffer nothing is decoded, and queued input waits.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        } else {

            while (true) {
                // Buffers timed after lastPositionUs stay queued. Flagged buffers sort last, so
                // one is reached only when no unflagged buffer is queued.
                while (!this.queuedInputBuffers.isEmpty() && this.queuedInputBuffers.peek().v <= this.lastPositionUs) {
                    DecoderInputBuffer inputBuffer = this.queuedInputBuffers.poll();
                    m_2 outputBuffer;
                    // A buffer with flag 4 skips decoding and yields an output buffer carrying
                    // only flag 4.
                    if (inputBuffer.f(4)) {
                        outputBuffer = this.availableOutputBuffers.pollFirst();
                        outputBuffer.e(4);
                        this.releaseInputBuffer(inputBuffer);
                        return outputBuffer;
                    }

                    this.decode(inputBuffer);
                    if (this.canProduceOutput()) {
                        b9.g_2 subtitle = this.createSubtitle();
                        outputBuffer = this.availableOutputBuffers.pollFirst();
                        outputBuffer.k(inputBuffer.v, subtitle, Long.MAX_VALUE);
                        this.releaseInputBuffer(inputBuffer);
                        return outputBuffer;
                    }

                    // Input that produced no output is dropped, and the loop moves on to the next
                    // buffer that is due.
                    this.releaseInputBuffer(inputBuffer);
                }
                return null;
            }
        }
    }

    public final void releaseInputBuffer(DecoderInputBuffer inputBuffer) {
        // The buffer is cleared before it can be handed out again.
        inputBuffer.i();
        this.availableInputBuffers.add(inputBuffer);
    }

    // Sets the position up to which queued input gets decoded.
    @Override
    public final void b(long positionUs) {
        // Nothing is decoded here; the next c() call uses this position.
        this.lastPositionUs = positionUs;
    }

    public abstract boolean canProduceOutput();

    public static final class SimpleOutputBuffer extends m_2 {
        public e8.h_2.a_2<SimpleOutputBuffer> owner;

        // Clears this buffer and hands it back to the decoder that owns it.
        @Override
        public final void i() {
            // The owner's s field holds the decoder that was passed in when the pool was built.
            SimpleDecoder decoder = (SimpleDecoder) ((f2.a_2) this.owner).s;
            j();
            decoder.availableOutputBuffers.add(this);
        }

        public SimpleOutputBuffer(e8.h_2.a_2<SimpleOutputBuffer> owner) {
            super();
            this.owner = owner;
        }
    }

    public static final class DecoderInputBuffer extends l_2 implements Comparable {
        public long sequenceNumber;

        // Buffers with flag 4 sort last; the rest by time, then by queue order.
        @Override
        public final int compareTo(Object other) {
            DecoderInputBuffer otherBuffer = (DecoderInputBuffer) other;
            boolean flagged = f(4);
            boolean otherFlagged = otherBuffer.f(4);
            int greater = 1;
            if (flagged != otherFlagged) {
                if (f(4)) {
                    return greater;
                }
            } else {
                long difference = v - otherBuffer.v;
                if (difference == 0L) {
                    // Example: with equal times and sequence numbers 2 and 7, the result is
                    // negative, so the buffer queued first is polled first.
                    difference = sequenceNumber - otherBuffer.sequenceNumber;
                    if (difference == 0L) {
                        return 0;
                    }
                }
                if (difference > 0L) {
                    return greater;
                }
            }
            // Reached when this buffer is unflagged and the other is flagged, or when this buffer
            // sorts earlier.
            return -1;
        }

        public DecoderInputBuffer() {
            super();
        }
    }
}
