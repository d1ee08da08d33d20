/*
 * Lets code in the programs package use app.programs.ui.ProgramItemClickListener by its short
 * name.
 */
package programs

typealias ProgramItemClickListener = app.programs.ui.ProgramItemClickListener
