package props

typealias RenderProps = io.noties.markwon.RenderProps
