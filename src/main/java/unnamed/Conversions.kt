/*
 * Builds kotlinx-io endpoints: createDefaultBuffer returns a raw sink that discards all written
 * bytes, and the extensions wrap raw sinks or sources in buffered RealSink or RealSource.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.io.RawSink as Sink
import kotlinx.io.RawSource as Source
import kotlinx.io.RealSink as RealSinkAdapter
import kotlinx.io.RealSource as RealSourceDescriptor
import kotlinx.io.Sink as SinkAdapter
import kotlinx.io.Source as SourceDescriptor
import kotlinx.io.discardingSink

fun createDefaultBuffer(): Sink = discardingSink()

fun Sink.asAdapter(): SinkAdapter = RealSinkAdapter(this)
fun Source.asDescriptor(): SourceDescriptor = RealSourceDescriptor(this)
