// Stand-in for an unidentified library's pipeline (an R8-renamed internal, not served): what JoinAndAwaitLambda and PipelineFlushLambda flush.
package app.core2

interface Pipeline {
    fun flush()
}
